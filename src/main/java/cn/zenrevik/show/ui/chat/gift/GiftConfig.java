package cn.zenrevik.show.ui.chat.gift;

/** Alternate mode puts gift 91 instead of 60 in the first gift page. */
public class GiftConfig {
    private static boolean alternateGiftMode;

    public static boolean isAlternateGiftMode() { return alternateGiftMode; }
}
