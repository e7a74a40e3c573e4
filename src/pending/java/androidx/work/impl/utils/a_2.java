/*
 * Callable that holds an untyped target and an opcode. call casts the target to the type the
 * opcode expects and returns what the matching method gives. Opcodes 0 to 4 go to static helpers
 * on IdGenerator, CrashlyticsCore, CampaignCacheClient, DisplayCallbacksImpl and
 * FirebaseInstallations. Opcodes 5 and 6 call getDefault and read on the target itself. Opcode 7
 * goes to Failable.o, and every other value goes to Functions.n.
 */
package androidx.work.impl.utils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;

public final class a_2 implements Callable {
    public final int opcode;
    /**
     * The real type of the target must match the opcode. A mismatch, such as opcode 6 with a
     * target that is not a ConfigStorageClient, throws ClassCastException when call runs, not when
     * the object is built.
     */
    public final Object target;

    public a_2(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.opcode) {
            case 0:
                return IdGenerator.b((IdGenerator) this.target);
            case 1:
                return CrashlyticsCore.b((CrashlyticsCore) this.target);
            case 2:
                return CampaignCacheClient.a((CampaignCacheClient) this.target);
            case 3:
                return DisplayCallbacksImpl.e((TaskCompletionSource) this.target);
            case 4:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 5:
                return ((RemoteConfigComponent) this.target).getDefault();
            case 6:
                return ((ConfigStorageClient) this.target).read();
            case 7:
                return Failable.o((FailableCallable) this.target);
            default:
                return Functions.n((Functions.FailableCallable) this.target);
        }
    }
}
