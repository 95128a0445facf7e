package cn.zenrevik.show.ui.fragment;

/** Base of pages that may show an empty view in place of their content. */
public class EmptyViewBaseFragment extends BaseFragment {
}
