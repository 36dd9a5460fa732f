package com.evdelor.util.lang;

/**
 * Stand-in for the maker's language loader, which no registry serves. The names it gets are hidden
 * strings, so no language file can be shipped for them: it keeps the two names and reads nothing.
 */
public class LanguageObject
{
  private String fileName;
  private String languageName;

  public void loadLanguage(final String inFileName, final String inLanguageName)
  {
    this.fileName     = inFileName;
    this.languageName = inLanguageName;
  }
}
