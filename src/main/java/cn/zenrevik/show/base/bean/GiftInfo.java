package cn.zenrevik.show.base.bean;

public class GiftInfo {
    public int id;
    public int giftId;
    public String name;
    public String type;
    public String pic;
    public int coin;
    public int count;
    public long startTime;
    public long endTime;

    public int getId() { return id; }
    public int getGiftId() { return giftId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public String getPic() { return pic; }
    public int getCoin() { return coin; }
    public void setCount(int count) { this.count = count; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
}
