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
    public void setId(int id) { this.id = id; }
    public int getGiftId() { return giftId; }
    public void setGiftId(int giftId) { this.giftId = giftId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
}
