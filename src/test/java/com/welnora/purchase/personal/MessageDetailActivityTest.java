/*
 * Checks only that the message detail screen opens without logging in and shows the title "消息详情".
 */
package com.welnora.purchase.personal;

import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.message.MessageDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessageDetailActivityTest extends ServerTestBase {

    @Test
    public void opensWithItsTitle() {
        MessageDetailActivity activity = launch(MessageDetailActivity.class);
        assertEquals("消息详情", Screens.title(activity));
    }
}
