package cn.zenrevik.show.core.observers;

public interface GlGiftObserver {
    void setGiftEnabled(boolean enabled);
}
