// Stand-in for androidx.fragment.app.Fragment: a page whose view onCreateView makes when its pager attaches it.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final View performCreateView(ViewGroup container) {
        context = container.getContext();
        return onCreateView(LayoutInflater.from(context), container, null);
    }

    /**
     * Null before performCreateView; Fragment's requireContext throws IllegalStateException when
     * the fragment is not attached.
     */
    public final Context requireContext() {
        return context;
    }
}
