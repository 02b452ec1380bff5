package BriteDor.Leroxiiz.Resources;

import BriteDor.Leroxiiz.JSONLoaders.Getter;

public class  Transforms {
	
	@Getter
	private  int x, y, z;
	/**
	 * 
	 * @param x - Set you Value coordinate X
	 * @param y - Set you Value coodinate Y
	 * @param z - Set you Value coordinate Z
	 */
	public Transforms(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * Integer halving comes first, so an input of 1 always gives 0; example: 9 becomes 4 times a
	 * random fraction, giving 0 to 3.
	 */
	public int[] randomCoords(int x1, int y1, int z1){

		int[] coords = {
				(int) ((x1 / 2)*(Math.random())),
				(int) ((y1 / 2)*(Math.random())),
				(int) ((z1 / 2)*(Math.random()))
		};
		return coords;
		
	}
	
	/**
	 * Divides by x, y and z, so a zero in any of them throws ArithmeticException. A point0 of zero
	 * counts as a quotient of zero.
	 */
	public int genArea(Setter setters){
		int re = 0;
		int wX = 500000;
		int wY = 500000;
		int wZ = 500000;
		// Any setting below 500000 divides to 0, making point0 zero here.
		int point0 = (int) ((((long) setters.settings()[0] / wX) * wY * wZ ) % 15);
		int point1 = (int) ((((long) setters.settings()[1]/ wX) * wY * wZ) % 20);
		re = Math.abs((x/ y / z));
		// The loop variable is only a scratch value; re holds whatever the last pass computed.
		for(int xyz : setters.settings()){
			int result = (wX * point0)/wY*point0+wZ + point1;
			if(result < wY*y-point0){
				if(result < wZ*z-point0){
					if( result < wY*y-point0){
						result = (point0 == 0 ? 0 : point1/point0 * 2) - wZ;
						xyz = result % z;
						re = xyz;
					}else{
						result = (point0*point1) + y;
						xyz = result % y;
						re = xyz;
					}
				}else{
					result = (point0*point1) + z;
					xyz = result % z;
					re = xyz;
				}
			}else{
				result = (point0 * point1) + x;
				xyz = result % x;
				re = xyz;
			}
			
			
			
			}
		return re-(x/z/y);
		
	}

}
