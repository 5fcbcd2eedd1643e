package title;

/**
 * One entry of a title bar's item list; it carries no data.
 */
public class TitleItem {
}
