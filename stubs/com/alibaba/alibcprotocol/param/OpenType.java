// Stand-in for the trade/login SDK: how a page is opened.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Native, Auto
}
