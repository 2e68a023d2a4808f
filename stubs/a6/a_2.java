// Stand-in for the RxPermissions-style permission library (not served): permission check source.
package a6;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

/**
 * Emits Boolean.TRUE once when every permission of the request is granted; otherwise completes
 * without a value. Asks for nothing (no dialogs).
 */
public class a_2 implements MaybeOnSubscribe<Object> {
    public final b_2 a;

    public a_2(b_2 request) {
        this.a = request;
    }

    @Override
    public void subscribe(MaybeEmitter<Object> emitter) throws Exception {
        String[] permissions = a.b != null ? a.b : new String[0];
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(a.a, permission) != PackageManager.PERMISSION_GRANTED) {
                emitter.onComplete();
                return;
            }
        }
        emitter.onSuccess(Boolean.TRUE);
    }
}
