/*
 * Class with no members; instances carry no state and no behaviour.
 */
package app.guide;

public class EmptyHolder {
}
