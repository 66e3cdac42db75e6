package com.symetix.projectmanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.symetix.projectmanagement.model.server.utils.NewRequestQue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.RequestQueue;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.data.ProjectUser;
import app.project.UserSession;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;
import com.symetix.projectmanagement.model.server.login_register.LoginService;
import com.symetix.projectmanagement.model.server.upload.ProjectService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.sync_zero_mvp.SyncZeroActivity;

import java.util.List;

import standin.StandInServer;

/**
 * Runs the app as its manifest declares it (MyApplication, the launcher) against the stand-in
 * server, started on a free port for each test; the app's base URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    protected static final String PHONE = "09121234567";
    protected static final String PASSWORD = "Aa@12345";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        NewRequestQue.setBaseUrl("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        // Volley's queue is static and outlives the test: cancel what is still in flight, so no
        // late answer reaches the next test's screens
        Field field = NewRequestQue.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(null);
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
        server.stop();
    }

    /** Lets the main looper run (Volley answers arrive there) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that the manifest names as the launcher. */
    @SuppressWarnings("unchecked")
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Moves the clock frame by frame and draws the window, as a screen would: the drawer's slide
     * moves on only while the window is drawn, which nothing does under Robolectric by itself.
     */
    public static void frames(Activity activity, long ms) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The latest toast's text, or null: ToastUtils shows its message in a TextView of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView()).getText());
    }

    /** Whether the view draws anything on a white ground (needs native graphics): a white icon draws nothing that shows. */
    protected static boolean showsOnWhite(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) != Color.WHITE) return true;
        return false;
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Sends through the app's own service and waits for its end: the final state, or the error code's name. */
    protected static String send(SendDataHandeler service) {
        String[] end = {null};
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List list) {
            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS || state == StateSendDataToServerEnum.FINAL_ERROR)
                    end[0] = state.name();
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum code) {
                end[0] = code.name();
            }
        });
        service.send();
        waitFor(() -> end[0] != null);
        return end[0];
    }

    /** A user of the stand-in, logged in through the app's LoginService, with a new project made current. */
    protected ProjectUser signInWithProject() {
        server.addUser(PHONE, PASSWORD, "علی", "رضایی");
        String login = send(new LoginService(PHONE, PASSWORD, new DeviceEntity(RuntimeEnvironment.getApplication())));
        if (!"FINAL_SUCCESS".equals(login)) throw new AssertionError("login: " + login);
        ProjectUser project = new ProjectUser();
        project.setName("پروژه آزمایشی");
        project.setProvinceId(1L);
        project.setCityId(101L);
        project.setType(1);
        ProjectService store = new ProjectService(project, TypeActionServerEnum.STORE);
        String stored = send(store);
        if (!"FINAL_SUCCESS".equals(stored)) throw new AssertionError("project: " + stored);
        UserSession.setCurrentProjectId(store.getProject());
        return store.getProject();
    }

    /** Signs in with a project, then starts the app: the start page hands on to the first sync, which opens MainActivity. */
    protected MainActivity openMain() throws Exception {
        signInWithProject();
        Activity start = launch();
        SyncZeroActivity sync = next(start, SyncZeroActivity.class);
        Intent[] main = {null};
        waitFor(() -> (main[0] = shadowOf(sync).getNextStartedActivity()) != null);
        if (!MainActivity.class.getName().equals(main[0].getComponent().getClassName()))
            throw new AssertionError("after sync: " + main[0]);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }
}
