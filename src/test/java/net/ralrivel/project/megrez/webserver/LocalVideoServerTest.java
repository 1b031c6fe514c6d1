package net.ralrivel.project.megrez.webserver;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;

import net.ralrivel.project.megrez.function.test.TestLocalVideoServerActivity;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrezlib.network.http.HttpRequestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoServerTest {

    private static final String FILE_SERVER = "http://chat.learnhub.example/megrezmobile/";

    private ServiceController<LocalVideoService> service;

    @Before
    public void setUp() {
        ServerConfig.host = null;
        ServerConfig.port = 0;
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    private void startService(Intent intent) throws Exception {
        service = Robolectric.buildService(LocalVideoService.class, intent).create().startCommand(0, 1);
        waitFor(() -> ServerConfig.host != null);
        assertEquals("127.0.0.1", ServerConfig.host);
        assertEquals(8080, ServerConfig.port);
    }

    private static String get(int port, String query) {
        return HttpRequestUtil.execute(0, "http://127.0.0.1:" + port + query, new HashMap<String, String>());
    }

    @Test
    public void screenStartsServerGetsPlayAnswerAndFreesPortOnLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<TestLocalVideoServerActivity> screen =
                Robolectric.buildActivity(TestLocalVideoServerActivity.class).create();
        startService(shadowOf(app).getNextStartedService());

        screen.start().resume();
        Message answer = null;
        for (int i = 0; i < 500 && answer == null; i++) {
            Thread.sleep(20);
            answer = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        }
        assertEquals(TestLocalVideoServerActivity.class, answer.getTarget().getClass().getEnclosingClass());
        assertEquals(FILE_SERVER + "videoPath", answer.obj);
        shadowOf(Looper.getMainLooper()).idle();

        screen.pause().stop().destroy();
        assertEquals(LocalVideoService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        service = null;
        new ServerSocket(8080, 0, InetAddress.getByName("127.0.0.1")).close();
    }

    @Test
    public void playAnswersCachedPathM3u8AsGivenOrFileServerAddressAndKeyIsOnlyLogged() throws Exception {
        startService(new Intent());
        File cached = new File(AppConstants.videoCacheRoot + "v1/v1.mp4");
        cached.getParentFile().mkdirs();
        cached.createNewFile();

        String query = "/play?courseVersionId=c1&resourceId=r1&videoId=";
        assertEquals(AppConstants.videoCacheRoot + "v1/v1.mp4", get(8080, query + "v1&videoPath=video/a.mp4"));
        assertEquals("video/b.m3u8", get(8080, query + "v2&videoPath=video/b.m3u8"));
        assertEquals(FILE_SERVER + "video/c.mp4", get(8080, query + "v3&videoPath=/video/c.mp4"));
        assertEquals("", get(8080, "/key?networkType=wifi&resourceId=r1"));
    }

    @Test
    public void portInUseMovesTheServerToTheNextPort() throws Exception {
        try (ServerSocket taken = new ServerSocket(8080, 0, InetAddress.getByName("127.0.0.1"))) {
            service = Robolectric.buildService(LocalVideoService.class, new Intent()).create().startCommand(0, 1);
            waitFor(() -> ServerConfig.host != null);
            assertEquals(8081, ServerConfig.port);
            assertEquals(FILE_SERVER + "video/c.mp4",
                    get(8081, "/play?courseVersionId=c1&resourceId=r1&videoId=v3&videoPath=video/c.mp4"));
        }
    }

    @Test
    public void secondStartKeepsOneServerThatStopFrees() throws Exception {
        startService(new Intent());
        service.startCommand(0, 2);
        Thread.sleep(200);
        service.destroy();
        service = null;
        new ServerSocket(8080, 0, InetAddress.getByName("127.0.0.1")).close();
        new ServerSocket(8081, 0, InetAddress.getByName("127.0.0.1")).close();
    }

    @Test
    public void videoRequestServerAnswersPlayAndKey() throws Exception {
        VideoRequestServer server = new VideoRequestServer(0);
        server.start();
        try {
            int port = server.getListeningPort();
            assertEquals(FILE_SERVER + "video/c.mp4",
                    get(port, "/play?courseVersionId=c1&resourceId=r1&videoId=v3&videoPath=video/c.mp4"));
            assertEquals("", get(port, "/key?networkType=wifi&resourceId=r1"));
        } finally {
            server.stop();
        }
    }
}
