package com.selletro.laserchess.base.screens;

/**
 * Help topics: their names key saved flags and their order picks dialog content.
 */
public enum HelpType
{
  HELP_RELOCATION,  HELP_SHOOTING;
}
