package com.quavifen.d1bus.blocbloc.utils.permissionshelper;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the dangerous permissions the app needs. checkPermissions() ends in
 * allPermissionsGranted() when all are held; otherwise it asks (the first time, or while the system
 * still shows the request) and ends in permissionsDenied(), or in shouldNOTShowRequest() when the
 * user chose not to be asked again.
 */
public abstract class PermissionsHelperActivity extends BaseActivity {

    private static final int REQUEST_PERMISSIONS = 0x11;
    private final List<String> dangerousPermissions = new ArrayList<>();

    protected abstract void allPermissionsGranted();

    protected abstract void permissionsDenied();

    protected abstract void shouldNOTShowRequest();

    /** Lets a screen change the list of permissions asked for. */
    protected abstract void setDangerousPermissions(List<String> dangerousPermissions);

    protected abstract Boolean isFirstTime();

    @Override
    protected void loadData() {
    }

    public void checkPermissions() {
        dangerousPermissions.clear();
        dangerousPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        dangerousPermissions.add(Manifest.permission.READ_PHONE_STATE);
        dangerousPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setDangerousPermissions(dangerousPermissions);
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            allPermissionsGranted();
            return;
        }
        boolean canAsk = isFirstTime();
        for (String permission : missing) {
            canAsk |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (canAsk) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        } else {
            shouldNOTShowRequest();
        }
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : dangerousPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (missingPermissions().isEmpty()) {
            allPermissionsGranted();
            return;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                shouldNOTShowRequest();
                return;
            }
        }
        permissionsDenied();
    }
}
