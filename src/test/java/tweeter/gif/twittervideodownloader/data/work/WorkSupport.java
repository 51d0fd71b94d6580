package tweeter.gif.twittervideodownloader.data.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** What the worker tests share: WorkManager on a synchronous executor, a local media server, the sites stand-in. */
final class WorkSupport {
    private WorkSupport() {
    }

    /** WorkManager with a synchronous executor and an in-memory database, as work-testing sets it up. */
    static void initWorkManager(Context context) {
        // Runnable::run makes WorkManager's tasks run on the thread that submits them, with no
        // pool behind.
        Executor now = Runnable::run;
        // Robolectric leaves the application's process name unset: name the default process, or nothing is scheduled.
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now)
                .setDefaultProcessName(context.getPackageName()).build();
        // setDelegate replaces the singleton, so WorkManager.getInstance returns this instance.
        // The true asks for the in-memory database, so each test starts with no work.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Lets the main looper run until the works asked for have all ended; each look is handed to the watcher. */
    static List<WorkInfo> await(Callable<List<WorkInfo>> works, Consumer<List<WorkInfo>> watcher) throws Exception {
        // The wait is capped at 20 seconds, after which the assertion below fails the test.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // The main looper is idled on every round, so main-thread posts such as toasts and
            // LiveData updates run during the wait.
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = works.call();
            watcher.accept(infos);
            // An empty list keeps waiting, because right after enqueueing the work may not be
            // listed yet.
            if (!infos.isEmpty() && infos.stream().allMatch(info -> info.getState().isFinished())) return infos;
            assertTrue("work still running: " + infos, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Runs a suspending call of the app (a DAO or repository call) to its end. */
    @SuppressWarnings("unchecked")
    static <T> T blocking(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // The raw Function2 cast bridges runBlocking's generic signature. T is unchecked, so a
        // wrong type argument fails only where the caller uses the result.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) call);
    }

    static void ffmpeg(String... args) throws Exception {
        // The first three slots hold the prefix "ffmpeg -v error", so only errors are printed.
        String[] command = new String[args.length + 3];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        System.arraycopy(args, 0, command, 3, args.length);
        assertEquals("ffmpeg " + String.join(" ", args), 0,
                new ProcessBuilder(command).inheritIO().redirectInput(ProcessBuilder.Redirect.from(new java.io.File("/dev/null"))).start().waitFor());
    }

    /**
     * Serves the files under root from 127.0.0.1 in small slow pieces, answering a Range request with 206
     * except under /norange/, where the whole file comes with 200 as from a server that ignores Range.
     */
    static HttpServer serve(Path root) throws Exception {
        // Port 0 lets the system choose a free port. Callers read it back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool stops one slow response from holding up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean ranges = !path.startsWith("/norange/");
            // Under /norange/ the prefix is stripped, so both paths serve the same files.
            Path file = root.resolve(path.substring(ranges ? 1 : "/norange/".length()));
            if (!Files.isRegularFile(file)) {
                // A length of -1 sends the headers with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only the start of the Range header is read, and any end is ignored. A start of 0 is
            // answered with 200, the same as no Range at all.
            int from = ranges && range != null ? Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1")) : 0;
            // For example, from 1000 in a 5000-byte file gives "bytes 1000-4999/5000" and a
            // 4000-byte body.
            if (from > 0) exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < body.length; i += 4096) {
                    out.write(body, i, Math.min(4096, body.length - i));
                    out.flush();
                    // 4096 bytes every 20 ms is about 200 KB/s.
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the pool thread can see it.
                Thread.currentThread().interrupt();
            }
        });
        server.start();
        return server;
    }

    /**
     * Starts the sites stand-in (stubs/sites/Sites.java) on the proxy port the run names, with this tweets file and
     * origin for the video host, and waits until it listens.
     */
    static Process startSites(Path tweets, String origin) throws Exception {
        // Sites.java sits beside the trust store, and the java launcher runs that source file
        // directly. The run must set the proxy port and trust-store properties.
        Path keys = Path.of(System.getProperty("javax.net.ssl.trustStore"));
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                keys.resolveSibling("Sites.java").toString(), System.getProperty("https.proxyPort"), tweets.toString(),
                keys.toString(), System.getProperty("javax.net.ssl.trustStorePassword")));
        if (origin != null) command.add(origin);
        Process sites = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(sites.getInputStream()));
        // readLine blocks until the process prints its first line. stderr is merged, so a startup
        // error shows in the failure message.
        String line = out.readLine();
        assertEquals("the sites stand-in starts", "listening", line);
        return sites;
    }

    static void stop(Process sites) throws InterruptedException {
        if (sites != null) {
            // The test waits for the exit so the process is gone before the next class starts its
            // own.
            sites.destroy();
            sites.waitFor();
        }
    }
}
