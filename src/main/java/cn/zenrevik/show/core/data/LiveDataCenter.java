package cn.zenrevik.show.core.data;

/** The live part's managers; they keep the state the screens read and notify the screens' observers. */
public class LiveDataCenter {
    private static final UserInfoMgr USER = new UserInfoMgr();
    private static final RoomMgr ROOM = new RoomMgr();
    private static final GiftMgr GIFT = new GiftMgr();
    private static final PlayerMgr PLAYER = new PlayerMgr();
    private static final ChatMgr CHAT = new ChatMgr();
    private static final ConfigMgr CONFIG = new ConfigMgr();
    private static final AudioLiveMgr AUDIO = new AudioLiveMgr();
    private static final TrueVoiceMgr TRUE_VOICE = new TrueVoiceMgr();

    public static UserInfoMgr getInstance() { return USER; }
    public static UserInfoMgr getUserInfoMgr() { return USER; }
    public static UserInfoMgr getUserMgr() { return USER; }
    public static RoomMgr getRoomMgr() { return ROOM; }
    public static RoomMgr getRoomManager() { return ROOM; }
    public static GiftMgr getGiftManager() { return GIFT; }
    public static GiftMgr getGiftMgr() { return GIFT; }
    public static PlayerMgr getPlayerMgr() { return PLAYER; }
    public static ChatMgr getChatMgr() { return CHAT; }
    public static ConfigMgr getConfigMgr() { return CONFIG; }
    public static AudioLiveMgr getAudioLiveMgr() { return AUDIO; }
    public static TrueVoiceMgr getTrueVoiceMgr() { return TRUE_VOICE; }
}
