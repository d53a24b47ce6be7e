package unnamed;

import com.google.android.gms.internal.ads.zzcdd;

public interface EventListener {
    void onCompleted(zzcdd zzcdd);

    void onFinish();

    void onCancel();
}
