// Stand-in for the trade/login SDK: how a page is shown; it keeps what it is given.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private AlibcDegradeType degradeType;
    private String degradeUrl;
    private OpenType openType;
    private String backUrl;

    public void setDegradeType(AlibcDegradeType degradeType) {
        this.degradeType = degradeType;
    }

    public void setDegradeUrl(String degradeUrl) {
        this.degradeUrl = degradeUrl;
    }

    public String getDegradeUrl() {
        return degradeUrl;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
