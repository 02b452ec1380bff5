package BriteDor.Leroxiiz.JSONLoaders;

/**
 * Declares no members.
 */
public class JSONDepedences {

}
