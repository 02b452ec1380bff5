/*
 * Declares an empty class in the Custom package, with no fields or methods.
 */
package BriteDor.Leroxiiz.Custom;

public class NMSWorlds {

}
