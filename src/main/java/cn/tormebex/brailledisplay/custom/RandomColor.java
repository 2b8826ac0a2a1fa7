/*
 * Hands out color values from a map of color to use count, tending to favour the least-used
 * entries.
 */
package cn.tormebex.brailledisplay.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class RandomColor {
    private HashMap<Integer, Integer> LightColor = new HashMap<>();
    public RandomColor(){
        LightColor.put(0xffa842, 0);    //橙色
        LightColor.put(0xffa842, 0);    //橙色
        LightColor.put(0xffa842, 0);    //橙色
    }
    public int randomColor(){
        int color = 0;
        ArrayList<Integer> list = new ArrayList<Integer>(LightColor.keySet());
        Random rd = new Random();
        int cc,c=0;
        // Random keys are drawn until one's count equals the target level; after more than size
        // draws, each further miss raises the level by one.
        do{
            cc = list.get(rd.nextInt(list.size()));
            c++;
            if (c>list.size()) color++;
        } while (LightColor.get(cc)!=color);
        // Recording the use makes later calls lean toward other colors.
        LightColor.put(cc,LightColor.get(cc)+1);
        return cc;
    }
}
