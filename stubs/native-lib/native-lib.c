/*
 * Stand-in for the app's JNI library libnative-lib.so, which is not in the tree: it holds the app's hidden strings
 * (MyNetwork's natives: page selectors and WebView scripts). This stand-in returns an empty string for each, so that
 * MyNetwork loads; the strings themselves are not provided. Built by app/Prepare.java with gcc.
 */
#include <jni.h>

#define EMPTY(name) \
    JNIEXPORT jstring JNICALL Java_tweeter_gif_twittervideodownloader_data_remote_MyNetwork_##name(JNIEnv *env, jclass cls) { \
        return (*env)->NewStringUTF(env, ""); \
    }

EMPTY(inJsFromJNI)
EMPTY(twJs0FromJNI)
EMPTY(twJs1FromJNI)
EMPTY(twJs2FromJNI)
EMPTY(twJs3FromJNI)
EMPTY(twJs4FromJNI)
EMPTY(twJs5FromJNI)
EMPTY(twJs7FromJNI)
EMPTY(twJs8FromJNI)
EMPTY(twJs9FromJNI)
EMPTY(twJs10FromJNI)
EMPTY(twJs11FromJNI)
EMPTY(twJs12FromJNI)
EMPTY(twJs14FromJNI)
