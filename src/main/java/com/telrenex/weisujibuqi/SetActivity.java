/*
 * Shows a setup screen where the user edits two integers and picks one of six levels, all held in
 * static fields of MainActivity. The fields are filled from those statics when the screen opens. A
 * level click writes MainActivity.currLevelID at once, while the two numbers are written back only
 * by save(). save() runs from the wancheng button or the Back key, and it closes the screen only
 * when both fields parse as integers.
 */
package com.telrenex.weisujibuqi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

public class SetActivity extends Activity {
    /**
     * Level buttons mapped to fixed currLevelID values: chaoji 0, xiangdui 1, zhengchang 2,
     * bulingmin 3, xiangduibu 4 and chaojibu 5; the selected one is painted gray and the rest
     * black.
     */
    Button chaoji;
    Button xiangdui;
    Button zhengchang;
    Button bulingmin;
    Button xiangduibu;
    Button chaojibu;

    /**
     * Text fields mirroring MainActivity.buchang and MainActivity.tizhong; save() parses their
     * text back into those ints.
     */
    EditText buchang;
    EditText tizhong;
    Button wancheng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initset();
    }
    private void initset() 
    {
        // The layout must be set before the findViewById calls, because each lookup returns null
        // without it and the setText and color calls below would then throw.
        this.setContentView(R.layout.setup);
        chaoji=(Button)this.findViewById(R.id.chaoji);
        xiangdui=(Button)this.findViewById(R.id.xiangdui);
        zhengchang=(Button)this.findViewById(R.id.zhengchang);
        bulingmin=(Button)this.findViewById(R.id.bulingmin);
        xiangduibu=(Button)this.findViewById(R.id.xiangduibu);
        wancheng=(Button)this.findViewById(R.id.wancheng);
        chaojibu=(Button)this.findViewById(R.id.chaojibu);
        buchang=(EditText)this.findViewById(R.id.buchang);
        tizhong=(EditText)this.findViewById(R.id.tizhong);
        // The empty-string concatenation turns each int into its decimal text, so a value of 70
        // shows as "70".
        buchang.setText(""+MainActivity.buchang);
        tizhong.setText(""+MainActivity.tizhong);
        // Marks the stored level on open, for example currLevelID 2 grays zhengchang only; a value
        // outside 0 to 5 matches no branch, so no button gets a color here until one is clicked.
        if(MainActivity.currLevelID==0)
        {
            chaoji.setBackgroundColor(Color.GRAY);
            xiangdui.setBackgroundColor(Color.BLACK);
            zhengchang.setBackgroundColor(Color.BLACK);
            bulingmin.setBackgroundColor(Color.BLACK);
            xiangduibu.setBackgroundColor(Color.BLACK);
            chaojibu.setBackgroundColor(Color.BLACK);
        }
        else  if(MainActivity.currLevelID==1)
        {
            chaoji.setBackgroundColor(Color.BLACK);
            xiangdui.setBackgroundColor(Color.GRAY);
            zhengchang.setBackgroundColor(Color.BLACK);
            bulingmin.setBackgroundColor(Color.BLACK);
            xiangduibu.setBackgroundColor(Color.BLACK);
            chaojibu.setBackgroundColor(Color.BLACK);
        }
        else  if(MainActivity.currLevelID==2)
        {
            chaoji.setBackgroundColor(Color.BLACK);
            xiangdui.setBackgroundColor(Color.BLACK);
            zhengchang.setBackgroundColor(Color.GRAY);
            bulingmin.setBackgroundColor(Color.BLACK);
            xiangduibu.setBackgroundColor(Color.BLACK);
            chaojibu.setBackgroundColor(Color.BLACK);
        }
        else  if(MainActivity.currLevelID==3)
        {
            chaoji.setBackgroundColor(Color.BLACK);
            xiangdui.setBackgroundColor(Color.BLACK);
            zhengchang.setBackgroundColor(Color.BLACK);
            bulingmin.setBackgroundColor(Color.GRAY);
            xiangduibu.setBackgroundColor(Color.BLACK);
            chaojibu.setBackgroundColor(Color.BLACK);
        }
        else  if(MainActivity.currLevelID==4)
        {
            chaoji.setBackgroundColor(Color.BLACK);
            xiangdui.setBackgroundColor(Color.BLACK);
            zhengchang.setBackgroundColor(Color.BLACK);
            bulingmin.setBackgroundColor(Color.BLACK);
            xiangduibu.setBackgroundColor(Color.GRAY);
            chaojibu.setBackgroundColor(Color.BLACK);
        }
        else  if(MainActivity.currLevelID==5)
        {
            chaoji.setBackgroundColor(Color.BLACK);
            xiangdui.setBackgroundColor(Color.BLACK);
            zhengchang.setBackgroundColor(Color.BLACK);
            bulingmin.setBackgroundColor(Color.BLACK);
            xiangduibu.setBackgroundColor(Color.BLACK);
            chaojibu.setBackgroundColor(Color.GRAY);
        }
        // The button and the Back key both end in save(), so both ways out apply the same parsing
        // check.
        wancheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Each level listener sets currLevelID immediately and repaints all six buttons, so only
        // the clicked one stays gray; the new level does not wait for save() and is kept even if
        // the numbers never parse.
        chaoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.currLevelID=0;
                chaoji.setBackgroundColor(Color.GRAY);
                xiangdui.setBackgroundColor(Color.BLACK);
                zhengchang.setBackgroundColor(Color.BLACK);
                bulingmin.setBackgroundColor(Color.BLACK);
                xiangduibu.setBackgroundColor(Color.BLACK);
                chaojibu.setBackgroundColor(Color.BLACK);
            }
        });
        xiangdui.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.currLevelID=1;
                chaoji.setBackgroundColor(Color.BLACK);
                xiangdui.setBackgroundColor(Color.GRAY);
                zhengchang.setBackgroundColor(Color.BLACK);
                bulingmin.setBackgroundColor(Color.BLACK);
                xiangduibu.setBackgroundColor(Color.BLACK);
                chaojibu.setBackgroundColor(Color.BLACK);
            }
        });
        zhengchang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.currLevelID=2;
                chaoji.setBackgroundColor(Color.BLACK);
                xiangdui.setBackgroundColor(Color.BLACK);
                zhengchang.setBackgroundColor(Color.GRAY);
                bulingmin.setBackgroundColor(Color.BLACK);
                xiangduibu.setBackgroundColor(Color.BLACK);
                chaojibu.setBackgroundColor(Color.BLACK);
            }
        });
        bulingmin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.currLevelID=3;
                chaoji.setBackgroundColor(Color.BLACK);
                xiangdui.setBackgroundColor(Color.BLACK);
                zhengchang.setBackgroundColor(Color.BLACK);
                bulingmin.setBackgroundColor(Color.GRAY);
                xiangduibu.setBackgroundColor(Color.BLACK);
                chaojibu.setBackgroundColor(Color.BLACK);
            }
        });
        xiangduibu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.currLevelID=4;
                chaoji.setBackgroundColor(Color.BLACK);
                xiangdui.setBackgroundColor(Color.BLACK);
                zhengchang.setBackgroundColor(Color.BLACK);
                bulingmin.setBackgroundColor(Color.BLACK);
                xiangduibu.setBackgroundColor(Color.GRAY);
                chaojibu.setBackgroundColor(Color.BLACK);
            }
        });
        chaojibu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.currLevelID=5;
                chaoji.setBackgroundColor(Color.BLACK);
                xiangdui.setBackgroundColor(Color.BLACK);
                zhengchang.setBackgroundColor(Color.BLACK);
                bulingmin.setBackgroundColor(Color.BLACK);
                xiangduibu.setBackgroundColor(Color.BLACK);
                chaojibu.setBackgroundColor(Color.GRAY);
            }
        });
    }
        /**
         * Returning true for Back consumes the key, so the default Back handling, which would
         * finish the activity, never runs; the screen closes only through a successful save().
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event)
        {
            if(keyCode==KeyEvent.KEYCODE_BACK)
            {
                save();
                
            }
            // Other keys, such as volume, are left to the system.
            return keyCode==KeyEvent.KEYCODE_BACK||super.onKeyDown(keyCode,event);
        }
        private void save()
        {
            // An empty or non-numeric field changes neither value, and the screen stays open.
            try
            {
                // Both fields are parsed before either static is assigned. For example, "65" and
                // "abc" throws on the second parse and leaves both values as they were. parseInt
                // accepts a leading minus sign and throws for values beyond the int range, such as
                // "3000000000".
                int b=Integer.parseInt(buchang.getText().toString());
                int t=Integer.parseInt(tizhong.getText().toString());
                MainActivity.buchang=b;
                MainActivity.tizhong=t;
            }
            catch (NumberFormatException e)
            {
                return;
            }
            // Reached only after both values are stored, so the screen closes only with valid
            // numbers in place.
            finish();
        }
}
