/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: only the members the app
 * calls. Cloud endpoints are called on the server that the system property bmob.server names.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AsyncCustomEndpoints {

    /**
     * Calls the cloud endpoint by name in the background and hands its reply to the listener.
     */
    public void callEndpoint(final String name, final CloudCodeListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            public void run() {
                Object result = null;
                BmobException error = null;
                try {
                    result = call(name);
                } catch (BmobException e) {
                    error = e;
                }
                final Object reply = result;
                final BmobException failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.done(reply, failure);
                    }
                });
            }
        }.start();
    }

    private static String call(String name) throws BmobException {
        String server = System.getProperty("bmob.server");
        if (Bmob.applicationId == null || server == null) {
            throw new BmobException("Bmob is not initialised or bmob.server is not set");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "cloud/" + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().close();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new BmobException("endpoint " + name + " answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new BmobException(e.toString());
        }
    }
}
