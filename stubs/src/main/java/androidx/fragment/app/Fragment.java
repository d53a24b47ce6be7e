// Stand-in for androidx.fragment.app.Fragment: a page whose view onCreateView makes when its pager attaches it.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Context context;
    private View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final View performCreateView(ViewGroup container) {
        context = container.getContext();
        view = onCreateView(LayoutInflater.from(context), container, null);
        return view;
    }

    public final View getView() {
        return view;
    }

    public final Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
