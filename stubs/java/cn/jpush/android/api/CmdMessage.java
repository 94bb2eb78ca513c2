// Stand-in for the JPush SDK (cn.jpush.android.api): the result of a command of the push service
// (none is ever made without the service).
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
