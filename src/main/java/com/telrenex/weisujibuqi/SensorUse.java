/*
 * Listens to the first accelerometer the SensorManager lists. It copies each reading's three axis
 * values into x, y and z, then posts message 1 through the owning MainActivity's h1 so that
 * activity can pick up the new values. Readings start only after resume() and stop at pause();
 * isSensor records whether this listener is registered, so pause() does nothing when registration
 * never happened.
 */
package com.telrenex.weisujibuqi;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class SensorUse implements SensorEventListener {
    MainActivity ac;
    SensorManager sm;
    boolean isSensor=false;
    float x=0.0f;
    float y=0.0f;
    float z=0.0f;
    public SensorUse(MainActivity ac)
    {
        this.ac=ac;
        initSensor();
    }
    private void initSensor() {
        sm=(SensorManager)ac.getSystemService(Context.SENSOR_SERVICE);
        
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
        x=event.values[0];
        y=event.values[1];
        z=event.values[2];
        ac.h1.sendEmptyMessage(1);
        }
        
    }
    public void resume() {
        List ss=sm.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if(ss.size()>0)
        {
            Sensor s=(Sensor)ss.get(0);
            // registerListener returns false when registration fails, which leaves isSensor false;
            // with no accelerometer at all the list is empty and nothing registers.
            isSensor=sm.registerListener(this, s, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }
    public void pause() {
        if(isSensor)
        {
            sm.unregisterListener(this);
            isSensor=false;
        }
        
    }

}
