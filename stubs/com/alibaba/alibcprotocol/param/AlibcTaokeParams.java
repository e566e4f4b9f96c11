// Stand-in for the trade/login SDK: the affiliate fields of an opened page.
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {
    public String pid;
    public String subPid;
    public String unionId;
    public String relationId;
    public String materialSourceUrl;

    public AlibcTaokeParams(String pid) {
        this.pid = pid;
    }
}
