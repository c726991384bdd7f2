package game.util;

import java.util.Random;

public class CalUtil {

	/**
	 * Returns a value from 0 to range-1. A range of 0 returns 0, and a negative range makes
	 * nextInt throw.
	 */
	public static int getRandomIntValue(int range){

		int returnValue = 0;
		
		if(range == 0){
			//TODO add logger
			
		}else{
			Random r = new Random();
			if(range == 2){
				// pick 0 or 1 from the parity of a wider random value
				int temp = r.nextInt(100);
				if(temp % 2 ==0){
					returnValue=0;
				}else{
					returnValue=1;
				}
				
			}else{
				returnValue =  r.nextInt(range);
			}
			
		}
		
		return returnValue;
	}
	
	/**
	 * Reads param[0] as base and param[1] as range, so {10, 5} gives 10 to 14. A range of zero or
	 * less returns base alone.
	 */
	public static int getRandomIntValue(int[] param){
		int base = param[0];
		
		int range = param[1];
		
		int returnValue = base;
		
		//it is possible that damage is constant. so only sum when range > 0;
		if(range > 0){
			returnValue = returnValue + getRandomIntValue(range);
		}
		return returnValue;
	}
}
