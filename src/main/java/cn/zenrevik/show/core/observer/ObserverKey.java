package cn.zenrevik.show.core.observer;

public class ObserverKey {
    public static final String OBSERVER_AUDIO = "audio";
    public static final String OBSERVER_GLGIFT = "glgift";
    public static final String OBSERVER_ONLINELIST = "onlinelist";
    public static final String OBSERVER_ROOM = "room";
    public static final String OBSERVER_ROOM_INPUT_EVENT = "room_input_event";
    public static final String OBSERVER_TRUE_VOICE = "true_voice";
    public static final String OBSERVER_USERINFO = "userinfo";
    public static final String OBSERVER_USERPIC = "userpic";
}
