/*
 * Implements four callback interfaces: MMKV native library loading, activity results, Play task
 * completion and task failure. Each callback forwards to a fixed static handler. Only the
 * activity-result path looks at the action code.
 */
package org.dalsano.core.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.tencent.mmkv.MMKV;

public final class MmkvLibLoader implements ActivityResultCallback, OnCompleteListener, OnFailureListener, MMKV.LibLoader {
    /**
     * Picks the activity-result handler. 0 is the flexible update and 1 the immediate update from
     * launchAppUpdateFlow; any other value goes to the immediate-update launcher from onResume.
     */
    public final int action;

    public MmkvLibLoader(int i) {
        this.action = i;
    }

    @Override
    public void loadLibrary(String str) {
        // MMKV hands the library name to this loader, which passes it on to MMKVManager.initStub.
        MMKVManager.initStub(str);
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.action;
        // The cast assumes the launcher was registered with a contract producing ActivityResult.
        // Any other result type throws ClassCastException.
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 0:
                AppUpdateManager$launchAppUpdateFlow$flexableUpdateActivityResultLauncher$2.onActivityResult(result);
                return;

            case 1:
                AppUpdateManager$launchAppUpdateFlow$immediateUpdateActivityResultLauncher$2.onActivityResult(result);
                return;

            default:
                AppUpdateManager$onResume$immediateUpdateActivityResultLauncher$2.onActivityResult(result);
        }
    }

    @Override
    public void onComplete(Task task) {
        AppReviewManager.onRequestReviewComplete(task);
    }

    @Override
    public void onFailure(Exception e) {
        AppUpdateManager.checkAppUpdateFailure(e);
    }
}
