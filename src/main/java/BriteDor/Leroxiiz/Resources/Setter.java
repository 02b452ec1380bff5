package BriteDor.Leroxiiz.Resources;

import BriteDor.Leroxiiz.JSONLoaders.Getter;

/**
 * Holds two integers and hands them out as a fresh two-element array.
 */
public class Setter {
	
	private int point0, point1;
	/**
	 * 
	 * @param point0 - Set Points
	 * @param point1 - Set Point
	 */
	public Setter(int point0, int point1){
		this.point0 = point0;
		this.point1 = point1;
	}
	
	@Getter
	   public int[] settings(){  /** Settings Area **/
		int[] setts = {point0, point1};
		return setts;
	}

}
