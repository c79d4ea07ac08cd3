/*
 * Subclasses the SDK's event handler activity without adding any behaviour.
 */
package com.britefen.sy4399.wxapi;

import com.ssjjsy.sdk.wxapi.WXEventHandlerActivity;

public class WXEntryActivity extends WXEventHandlerActivity {
    
}
