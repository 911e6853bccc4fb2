package com.quaralin.ybirdsclient.adapter;

/**
 * Section header row of the classifieds home ("推荐"), between the menu grid and the recommended
 * list: a string row, shown as LetterItemProvider shows one.
 */
public class ClassifyRecTitleProvider extends LetterItemProvider {
}
