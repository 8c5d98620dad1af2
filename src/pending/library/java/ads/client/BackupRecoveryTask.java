// Library part R8 merged into ads.client.BackupRecoveryTask: type 0, reached only by play-services-ads internals (a remote callback told 1, failures logged by its logger).
// Moved here unchanged from src/pending/java/ads/client/BackupRecoveryTask.java; this folder is not compiled, the real library is used.
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzcat;

public class BackupRecoveryTask implements Runnable {
    public final int type;
    public Object target;

    public BackupRecoveryTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                // A null target makes type 0 a no-op. Remote failures are logged, not thrown.
                if (obj == null) {
                    return;
                }
                try {
                    ((zzbww) obj).zze(1);
                    return;
                } catch (RemoteException e) {
                    zzcat.zzl("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}
