/*
 * Maps a numeric device type code to a model name, where several codes can share one name and any
 * unlisted code yields Unknown.
 */
package com.solvilio.dataman.sdk.cognamer;

public class CogNamerDeviceType
{
    public static final String toString(int pType)
    {
        String lTypeString;

        switch(pType)
        {
            case 0x0501:    lTypeString = "DM200"; break;
            // Cases without a break fall through to the next label, so 0x0502 and 0x0503 both give
            // DM8100.
            case 0x0502:
            case 0x0503:    lTypeString = "DM8100"; break;
            case 0x0504:
            case 0x0505:    lTypeString = "DM8500"; break;
            case 0x0506:    lTypeString = "DM500"; break;
            case 0x0507:    lTypeString = "DM8000"; break;
            case 0x050a:    lTypeString = "DM300"; break;
            case 0x050c:    lTypeString = "DM9500"; break;
            case 0x050d:    lTypeString = "DM503"; break;
            case 0x050e:    lTypeString = "DM50"; break;
            case 0x050f:    lTypeString = "DM60"; break;
            case 0x0511:
            case 0x0512:
            case 0x0513:    lTypeString = "DM8050"; break;
            case 0x0515:    lTypeString = "DM260"; break;
            case 0x0516:
            case 0x0517:
            case 0x0518:    lTypeString = "DM8600"; break;
            case 0x051b:    lTypeString = "DM360"; break;
            case 0x051d:    lTypeString = "MX-1000"; break;
            case 0x0520:    lTypeString = "MX-1500"; break;
            // Any code not listed, including negative values, returns the text Unknown rather than
            // null.
            default:        lTypeString = "Unknown"; break;
        }

        return lTypeString;
    } 
}
