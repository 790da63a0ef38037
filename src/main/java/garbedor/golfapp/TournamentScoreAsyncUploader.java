package garbedor.golfapp;

public class TournamentScoreAsyncUploader {
}
