package cn.zenrevik.show.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/** The stack of live pages in MainActivity's container; the top one is shown last. Names match by full or simple class name. */
public class FragmentNavigator {
    private static final FragmentNavigator INSTANCE = new FragmentNavigator();
    private FragmentActivity activity;
    private int containerId;

    public static FragmentNavigator getInstance() { return INSTANCE; }

    public void attach(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    private FragmentManager fm() { return activity == null || activity.isDestroyed() ? null : activity.getSupportFragmentManager(); }

    private List<Fragment> pages() {
        List<Fragment> list = new ArrayList<>();
        if (fm() == null) return list;
        for (Fragment f : fm().getFragments()) if (f.getId() == containerId && !f.isRemoving()) list.add(f);
        return list;
    }

    public void show(Fragment fragment) {
        if (fm() != null) commit(fm().beginTransaction().add(containerId, fragment, fragment.getClass().getName()));
    }

    /** At once, or after the running transaction when called from a page's own lifecycle. */
    private static void commit(FragmentTransaction t) {
        try {
            t.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            t.commitAllowingStateLoss();
        }
    }

    public Fragment getTopFragment() {
        List<Fragment> list = pages();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public Fragment findFragment(String name) {
        List<Fragment> list = pages();
        for (int i = list.size() - 1; i >= 0; i--) {
            Class<?> c = list.get(i).getClass();
            if (c.getName().equals(name) || c.getSimpleName().equals(name)) return list.get(i);
        }
        return null;
    }

    public boolean isLiveRoomShowing() {
        for (Fragment f : pages()) if (f instanceof BaseFragment && ((BaseFragment) f).isLiveRoomPage()) return true;
        return false;
    }

    private void remove(Fragment f) {
        if (f == null) return;
        if (pages().size() <= 1) activity.finish();
        else commit(fm().beginTransaction().remove(f));
    }

    public void closeFragment() { remove(getTopFragment()); }
    public void closeFragment(String name) { remove(findFragment(name)); }
    public void back() { closeFragment(); }
    public void navigateBack() { closeFragment(); }
}
