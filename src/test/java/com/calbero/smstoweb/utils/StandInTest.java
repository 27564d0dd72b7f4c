/*
 * Base for tests that need the web service. Once per class it starts ServiceStandIn as its own
 * Java process, waits for a line containing listening, and collects every output line into
 * printed, which is cleared before each test. Tests read requests back from printed and turn the
 * main looper with await while Volley's answers come in. The process is stopped after the class.
 */
package com.calbero.smstoweb.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Serves the app's web service from its stand-in, stubs/service, on service.example:443 (pom.xml
 * points that name at this machine), and keeps each line that the stand-in prints.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /**
     * CopyOnWriteArrayList, because the reader thread appends while tests read.
     */
    static final List<String> printed = new CopyOnWriteArrayList<>();
    private static Process service;

    @BeforeClass
    public static void startService() throws Exception {
        // Runs the single-file source with this JVM's java launcher. Port, keystore and password
        // are passed as arguments, the last two from system properties, and stderr is merged into
        // the output that is read.
        service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/service/ServiceStandIn.java", "443", System.getProperty("service.keystore"),
                System.getProperty("service.password")).redirectErrorStream(true).start();
        CountDownLatch listening = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(service.getInputStream()))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    System.out.println(line);
                    printed.add(line);
                    if (line.contains("listening")) {
                        listening.countDown();
                    }
                }
            } catch (Exception ignore) {
            }
            // Also opened when output ends, so a process that dies early fails the check below at
            // once, with isAlive false, rather than after 60 s.
            listening.countDown();
        });
        // Daemon, so it never keeps the JVM running after the tests.
        reader.setDaemon(true);
        reader.start();
        assertTrue("the service stand-in did not start", listening.await(60, TimeUnit.SECONDS) && service.isAlive());
    }

    @Before
    public void forgetPrinted() {
        printed.clear();
    }

    @AfterClass
    public static void stopService() throws InterruptedException {
        service.destroy();
        service.waitFor();
    }

    /** Whether the stand-in printed a line that holds this text. */
    static boolean printed(String text) {
        return printed.stream().anyMatch(line -> line.contains(text));
    }

    /** The body of the request with this query, as the stand-in printed it. */
    static String body(String query) {
        // The trailing space ends the query, so a request whose query goes on, say with &h=, does
        // not match. The body is the rest of that line, or null when no line matches.
        String taken = "POST ?" + query + " ";
        return printed.stream().filter(line -> line.contains(taken)).findFirst()
                .map(line -> line.substring(line.indexOf(taken) + taken.length())).orElse(null);
    }

    /** Runs the main looper until done holds, as the answers come back from Volley's threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Ten seconds in all. Each round runs pending main-thread work, then sleeps 20 ms so
        // Volley's threads can deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
