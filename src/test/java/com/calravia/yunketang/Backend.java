package com.calravia.yunketang;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** Starts the backend stand-in (stubs/backend/server.py) once per JVM and points the app at it. */
public final class Backend {

    private Backend() {
    }

    /** Base URL of the running stand-in; the app reads it through the system property backend.url. */
    public static synchronized String start() throws Exception {
        String url = System.getProperty("backend.url");
        if (url != null) {
            return url;
        }
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Process p = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(port))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening")) {
            System.out.println("backend: " + line);
        }
        if (line == null) {
            throw new IllegalStateException("backend stand-in did not start");
        }
        Thread drain = new Thread(() -> {
            try {
                String l;
                while ((l = out.readLine()) != null) {
                    // "code for PHONE: 123456": the SMS code a user would read on the phone
                    if (l.startsWith("code for ")) {
                        String[] parts = l.substring(9).split(": ");
                        System.setProperty("backend.code." + parts[0], parts[1].trim());
                    }
                }
            } catch (Exception ignored) {
                // the process ended
            }
        });
        drain.setDaemon(true);
        drain.start();
        url = "http://127.0.0.1:" + port;
        System.setProperty("backend.url", url);
        return url;
    }

    /** The last SMS code the stand-in sent to this phone, waiting a little for its output. */
    public static String smsCode(String phone) throws InterruptedException {
        for (int i = 0; i < 100 && System.getProperty("backend.code." + phone) == null; i++) {
            Thread.sleep(20);
        }
        return System.getProperty("backend.code." + phone);
    }
}
