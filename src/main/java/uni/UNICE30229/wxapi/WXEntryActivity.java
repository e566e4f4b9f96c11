package uni.UNICE30229.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

//微信登录所需别名
public class WXEntryActivity extends AbsWXCallbackActivity {

}
