package cn.zenrevik.show.base.bean;

public class JoinResult {
    public int code;
    public String message;

    public JoinResult(int code, String message) { this.code = code; this.message = message; }
}
