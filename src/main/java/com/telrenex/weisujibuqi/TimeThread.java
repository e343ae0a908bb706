package com.telrenex.weisujibuqi;

public class TimeThread extends Thread {
    MainActivity ac;
    public TimeThread(MainActivity ac)
    {
        this.ac=ac;
    }
    int n=0;
    @Override
    public void run() {
        while(true)
        {
            try {
                // n counts 0,1,2 and then resets, so message 2 is sent once every third second,
                // while message 0 is sent every second.
                if(n<2)
                {
                    n++;
                }
                else
                {
                    n=0;
                    ac.h1.sendEmptyMessage(2);
                }
                ac.h1.sendEmptyMessage(0);
                // An interrupt ends the loop, so the owner can stop this thread.
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }

}
