/*
 * Extends Main; its constructor and checkSync have empty bodies.
 */
package BriteDor.Leroxiiz;

public class Syncronizer extends Main {

	public Syncronizer(String name) {
		
	}

	public static void checkSync() {
		
	}
}
