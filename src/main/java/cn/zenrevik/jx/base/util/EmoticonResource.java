package cn.zenrevik.jx.base.util;

import cn.zenrevik.lib.R;

/** The chat emoticons: their text codes and pictures, in the same order. */
public class EmoticonResource {
    private static final EmoticonResource INSTANCE = new EmoticonResource();
    private final String[] names = {"[微笑]", "[大笑]", "[害羞]", "[流泪]", "[惊讶]", "[鼓掌]"};
    private final int[] resIds = {R.drawable.kwjx_emoticon_smile, R.drawable.kwjx_emoticon_laugh, R.drawable.kwjx_emoticon_shy,
            R.drawable.kwjx_emoticon_cry, R.drawable.kwjx_emoticon_wow, R.drawable.kwjx_emoticon_clap};

    public static EmoticonResource getInstance() { return INSTANCE; }
    public String[] getNames() { return names; }
    public int[] getResIds() { return resIds; }
}
