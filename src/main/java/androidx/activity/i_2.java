/*
 * Static lookup helpers convert between small 1-based codes and other values: numeric error codes,
 * lower- and upper-case result names, token type names, log level names and status names, with m
 * and n parsing names back into codes. Instances also serve two callback interfaces: b calls three
 * methods on the object it receives, and a builds an x4.o for a scheme UUID, returning an x4.m_2
 * placeholder when building fails. g throws for any non-null argument and is called by the
 * runnables of this package in branches that must fail.
 */
package androidx.activity;

import android.media.UnsupportedSchemeException;

import java.util.Objects;
import java.util.UUID;

import x4.r_2;
import x4.w_2;

// Mappings between enum ordinals, codes and names, plus a DRM provider and a player release callback.
public final class i_2 implements s6.o.a_2, x4.o.c_2 {
    @Override
    public void b(Object player) {
        // The argument must be a u4.b_2; M0, w0 and v0 are called on it in that order.
        u4.b_2 listener = (u4.b_2) player;
        listener.M0();
        listener.w0();
        listener.v0();
    }

    public i_2() {
    }

    public i_2(u4.b_2.a_2 eventTime, String adUnit, long keepTime, long mutableTime) {
    }

    @Override
    public x4.o a(UUID uuid) {
        // Any Exception from r_2's constructor, UnsupportedSchemeException or otherwise, is
        // wrapped in w_2 and caught by the outer handler, so a returns the x4.m_2 fallback instead
        // of throwing it.
        try {
            try {
                return new r_2(uuid);
            } catch (UnsupportedSchemeException e) {
                throw new w_2(e);
            } catch (Exception e2) {
                throw new w_2(e2);
            }
        } catch (w_2 e) {
            // Fall back to a placeholder DRM when the scheme can't be set up.
            Objects.toString(uuid);
            s6.p_2.c();
            return new x4.m_2();
        }
    }

    /**
     * Maps error codes in steps of 8 from -16 to 48 onto 1 to 9, and anything else onto 10; for
     * example, c(24) = 6 and c(7) = 10.
     */
    public static int c(int errorCode) {
        if (errorCode == -16) {
            return 1;
        } else if (errorCode == -8) {
            return 2;
        } else if (errorCode == 0) {
            return 3;
        } else {
            if (errorCode == 8) {
                return 4;
            }
            if (errorCode == 16) {
                return 5;
            }
            if (errorCode == 24) {
                return 6;
            } else if (errorCode == 32) {
                return 7;
            } else if (errorCode == 40) {
                return 8;
            } else if (errorCode == 48) {
                return 9;
            }
        }
        return 10;
    }

    /**
     * Gives the lower-case name of result codes 1 to 3; any other code throws NullPointerException
     * through throw null.
     */
    public static String d(int code) {
        if (code == 1) {
            return "success";
        } else {
            if (code == 2) {
                return "cancel";
            }
            if (code == 3) {
                return "error";
            }
        }
        throw null;
    }

    /**
     * Inverse of c for 1 to 9, with 10 giving 56, so e(c(56)) = 56 but also e(c(7)) = 56; indexes
     * outside 1 to 10 throw NullPointerException.
     */
    public static int e(int index) {
        if (index == 1) {
            return -16;
        }
        if (index == 2) {
            return -8;
        }
        if (index == 3) {
            return 0;
        }
        if (index == 4) {
            return 8;
        }
        if (index == 5) {
            return 16;
        }
        if (index == 6) {
            return 24;
        }
        if (index == 7) {
            return 32;
        }
        if (index == 8) {
            return 40;
        }
        if (index == 9) {
            return 48;
        }
        if (index == 10) {
            return 56;
        }
        throw null;
    }

    // Throws unless the argument is null.
    public static void g(Object node) {
        if (node != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Upper-case counterpart of d; m parses these names back, so m(h(2)) = 2.
     */
    public static String h(int code) {
        if (code == 1) {
            return "SUCCESS";
        } else {
            if (code == 2) {
                return "CANCEL";
            }
            if (code == 3) {
                return "ERROR";
            }
        }
        throw null;
    }

    /**
     * Unknown values return the four-letter text null rather than a null reference; j, k and l
     * behave the same way.
     */
    public static String i(int type) {
        if (type == 1) {
            return "Doctype";
        }
        if (type == 2) {
            return "StartTag";
        }
        if (type == 3) {
            return "EndTag";
        }
        if (type == 4) {
            return "Comment";
        }
        if (type == 5) {
            return "Character";
        }
        if (type == 6) {
            return "EOF";
        }
        return "null";
    }

    public static String j(int type) {
        if (type == 1) {
            return "AV_LOG_STDERR";
        }
        if (type == 2) {
            return "AV_LOG_QUIET";
        }
        if (type == 3) {
            return "AV_LOG_PANIC";
        }
        if (type == 4) {
            return "AV_LOG_FATAL";
        }
        if (type == 5) {
            return "AV_LOG_ERROR";
        }
        if (type == 6) {
            return "AV_LOG_WARNING";
        }
        if (type == 7) {
            return "AV_LOG_INFO";
        }
        if (type == 8) {
            return "AV_LOG_VERBOSE";
        }
        if (type == 9) {
            return "AV_LOG_DEBUG";
        }
        if (type == 10) {
            return "AV_LOG_TRACE";
        }
        return "null";
    }

    public static String k(int status) {
        if (status == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (status == 2) {
            return "NOT_GENERATED";
        }
        if (status == 3) {
            return "UNREGISTERED";
        }
        if (status == 4) {
            return "REGISTERED";
        }
        if (status == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }

    public static String l(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    /**
     * Appends the value in decimal, e.g. f("id", 7) gives "id7".
     */
    public static String f(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Accepts only the three names h returns, matched case-sensitively; null gives
     * NullPointerException, and any other name gives IllegalArgumentException whose message ends
     * with that name.
     */
    public static int m(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("SUCCESS")) {
            return 1;
        } else if (name.equals("CANCEL")) {
            return 2;
        } else if (name.equals("ERROR")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.facebook.login.LoginClient.Result.Code.".concat(name));
        }
    }

    /**
     * MANUAL gives 1 and INFERENCE gives 2, with the same handling of null and unknown names as m.
     */
    public static int n(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("MANUAL")) {
            return 1;
        } else {
            if (name.equals("INFERENCE")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.".concat(name));
        }
    }
}
