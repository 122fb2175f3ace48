/*
 * Runs on the Timer's own thread and only resets the shared exitPrompted flag in CommonUtils.
 */
package com.dravevik.ju.global.utils.common;

import java.util.TimerTask;

/**
 * 两秒后撤销退出提示，再按一次返回键又会先提示
 */
class ExitTimerTask extends TimerTask {
    @Override
    public void run() {
        CommonUtils.exitPrompted = false;
    }
}
