package com.mimeno.sdk.module.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.mimeno.sdk.module.AppDirs;
import com.mimeno.sdk.module.ShortcutChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {

    private static final String INSTALL = "com.android.launcher.action.INSTALL_SHORTCUT";
    private Context context;
    private File apk;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        new File(context.getFilesDir(), "loadsdk-sdk.apk").createNewFile();
        apk = new File(context.getFilesDir(), "game.apk");
        apk.createNewFile();
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(AppDirs.getIconDir(context), "sdk_icon.jpg"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Intent create(String packageName) {
        Intent intent = new Intent("com.mimeno.sdk.module.Action_CREATE_SHORTCUT");
        intent.putExtra("short_cut_apkpath", apk.getAbsolutePath());
        intent.putExtra("short_cut_icon_path", "http://icons.example/game.png");
        intent.putExtra("short_cut_name", "Game Center");
        intent.putExtra("short_cut_type", 1);
        intent.setPackage(packageName);
        return intent;
    }

    private List<Intent> installs() {
        return shadowOf((android.app.Application) context).getBroadcastIntents().stream()
                .filter(i -> INSTALL.equals(i.getAction())).collect(Collectors.toList());
    }

    @Test
    public void createBroadcastInstallsNamedShortcutAndDeleteRemovesIt() {
        context.sendBroadcast(create(context.getPackageName()));
        ShadowLooper.idleMainLooper();

        List<Intent> installs = installs();
        assertEquals(1, installs.size());
        assertEquals("Game Center", installs.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertNotNull(installs.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
        assertTrue(new ShortcutChecker(context).isInstalled());

        context.sendBroadcast(new Intent("com.mimeno.sdk.module.ACTION_DELETE_SHORT_CUT").setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf((android.app.Application) context).getBroadcastIntents().stream()
                .anyMatch(i -> "com.android.launcher.action.UNINSTALL_SHORTCUT".equals(i.getAction())
                        && "Game Center".equals(i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))));
    }

    @Test
    public void broadcastForAnotherPackageIsIgnored() {
        new com.mimeno.sdk.module.shortcut.receiver.ShortcutReceiver().onReceive(context, create("com.other.app"));
        assertTrue(installs().isEmpty());
    }
}
