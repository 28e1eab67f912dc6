package com.cydarix.lite.randomvideo.livechatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import stubbackend.StubBackend;

// Robolectric's sandbox, so the backend is the one instance the app tests in this JVM share
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Test
    public void configPointsBackAtTheBackend() throws Exception {
        StubBackend backend = StubBackend.start();
        try (InputStream in = new URL(backend.httpUrl + "/config").openStream()) {
            JsonObject config = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            assertEquals(backend.httpUrl + "/", config.get("base_url").getAsString());
            assertEquals(backend.socketUrl, config.get("socket_url").getAsString());
            assertEquals(backend.httpUrl + "/api/getHelpList", config.getAsJsonObject("endpoints").get("getHelpList").getAsString());
        }
    }

    @Test
    public void socketEventReachesTheOtherClientOnly() throws Exception {
        StubBackend backend = StubBackend.start();
        Socket sender = IO.socket(backend.socketUrl);
        Socket receiver = IO.socket(backend.socketUrl);
        BlockingQueue<Object> atSender = new LinkedBlockingQueue<>();
        BlockingQueue<Object> atReceiver = new LinkedBlockingQueue<>();
        CountDownLatch connected = new CountDownLatch(2);
        sender.on("", args -> atSender.add(args[0]));
        receiver.on("", args -> atReceiver.add(args[0]));
        sender.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        receiver.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        sender.connect();
        receiver.connect();
        try {
            assertTrue(connected.await(10, TimeUnit.SECONDS));
            sender.emit("", new JSONObject().put("channel", "c1").put("u_id", 42));
            JSONObject got = (JSONObject) atReceiver.poll(10, TimeUnit.SECONDS);
            assertEquals("c1", got.getString("channel"));
            assertEquals(42, got.getInt("u_id"));
            assertNull(atSender.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            sender.disconnect();
            receiver.disconnect();
        }
    }
}
