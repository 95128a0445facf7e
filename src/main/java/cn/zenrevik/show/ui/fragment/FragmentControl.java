package cn.zenrevik.show.ui.fragment;

public class FragmentControl {
    private static final FragmentControl INSTANCE = new FragmentControl();

    public static FragmentControl getInstance() { return INSTANCE; }
    public void closeFragment(String name) { FragmentNavigator.getInstance().closeFragment(name); }
    public void navigateBack() { FragmentNavigator.getInstance().navigateBack(); }
}
