// Stand-in for the trade/login SDK: what to open when the shopping app is missing.
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    Download, H5
}
